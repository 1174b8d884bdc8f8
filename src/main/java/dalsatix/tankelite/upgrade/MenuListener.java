/*
 * Decides what a clicked menu item does from its id; BaseScene returns the answer as the click
 * result.
 */
package dalsatix.tankelite.upgrade;

public interface MenuListener
{
    boolean handleEvent(org.andengine.c.c.b.a.a_2 item);
}
