/*
 * A single-method interface whose implementers receive onComplete with no arguments.
 */
package game.tankelite;

/** Called once when an effect has finished. */
interface Callback
{
    void onComplete();
}
