/*
 * Fixed-width digit readout. create builds one sprite per place under a new entity at x, y and
 * then reapplies the stored value. create must run before setValue, which writes into those
 * sprites.
 */
package dalsatix.tankelite.upgrade;

import game.tankelite.SpriteObject;

/**
 * A row of digit sprites; frame n of the digit font shows the digit n.
 */
public class NumberDisplay extends SpriteObject
{
    /**
     * One sprite per place, left to right; the array length fixes how many digits fit.
     */
    private org.andengine.c.e.a_2[] digits = null;
    // With trimZeros the leading zeros are left out and the number starts at the left end.
    private boolean trimZeros = false;
    private int value = 0;

    public NumberDisplay(org.andengine.e.a.b engine, int count, boolean trimZeros)
    {
        super(engine);
        this.digits = new org.andengine.c.e.a_2[count];
        this.trimZeros = trimZeros;
    }

    // The digits run left to right from x, y, each digitW x digitH.
    public void create(org.andengine.opengl.c.c.e font, int x, int y, int digitW, int digitH)
    {
        this.entity = new org.andengine.c.a_2(x, y);
        for (int i = 0; i < this.digits.length; i++)
        {
            this.digits[i] = new org.andengine.c.e.a_2(i * digitW, 0.0F, digitW, digitH, font, this.engine.f());
            this.entity.b(this.digits[i]);
        }
        setValue(this.value);
    }

    // A value longer than the row shows its lowest digits.
    public void setValue(int value)
    {
        this.value = value;
        // Example with 3 places: 12345 keeps "345"; 7 becomes "007" without trimZeros, or "7" with
        // trimZeros and the other two places hidden.
        String text = String.valueOf(value);
        if (text.length() > this.digits.length)
        {
            text = text.substring(text.length() - this.digits.length);
        }
        while (!this.trimZeros && text.length() < this.digits.length)
        {
            text = "0" + text;
        }
        for (int i = 0; i < this.digits.length; i++)
        {
            if (i < text.length())
            {
                // Subtracting '0' maps the characters '0' to '9' to frames 0 to 9. Values are
                // expected to be non-negative, because '-' does not map to a digit.
                this.digits[i].setCurrentTileIndex(text.charAt(i) - '0');
                this.digits[i].a(true);
            }
            else
            {
                // Places past the end of the text are hidden, not cleared.
                this.digits[i].a(false);
            }
        }
    }

    public int getValue()
    {
        // Returns the full value as set, even when only its low digits are shown; CoinSpinListener
        // compares against this value.
        return this.value;
    }
}
