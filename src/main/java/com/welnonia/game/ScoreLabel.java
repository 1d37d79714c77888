/*
 * Draws an integer as a row of digit sprites, with an optional icon, in one of five Align layouts.
 * The ten sprites are indexed by character minus '0', and each one is moved to its slot and drawn
 * at once, so a repeated digit reuses the same sprite object. setValue records the target and
 * either sets the shown text at once or leaves it to updateText, which the owning screen calls
 * every frame to step the ScoreCounter toward the target. The batch method a then renders whatever
 * text the counter holds.
 */
package com.welnonia.game;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;

public final class ScoreLabel extends b_2 {
    protected b icon;
    /**
     * Extra spacing added after the icon in the LEFT layout only.
     */
    private int gap;
    protected b[] digits;
    private int value;
    /**
     * Read only by the CENTER layout.
     */
    private float width;
    private boolean dirty;
    protected Align align;
    private boolean hasIcon;
    protected ScoreCounter text;
    /**
     * Consulted only by the LEFT and RIGHT layouts.
     */
    protected boolean visible;

    /**
     * Needs at least ten sprites; only the first ten are kept, and element i is used for digit i.
     * The references themselves are stored, so the caller's sprites are repositioned whenever this
     * label draws.
     */
    public ScoreLabel(b[] digitSprites) {
        this.gap = 10;
        this.digits = new b[10];
        this.value = 0;
        this.width = 0.0F;
        this.dirty = false;
        this.align = Align.LEFT;
        this.hasIcon = false;
        this.text = new ScoreCounter("");
        this.visible = true;

        for(int i = 0; i < 10; ++i) {
            this.digits[i] = digitSprites[i];
        }

    }

    /**
     * Walks the text left to right and places each digit at x plus the advance so far; characters
     * other than '0' to '9' are skipped and take no space. For example, "12" with advances of 20
     * each returns 40.
     */
    private float drawDigits(c batch, String text, float x, float y) {
        float offset = 0.0F;

        for(int i = 0; i < text.length(); ++i) {
            char digit = text.charAt(i);
            if(digit >= 48 && digit <= 57) {
                float advance = this.digits[digit - 48].i();
                this.digits[digit - 48].b(x + offset, y);
                this.digits[digit - 48].a(batch);
                offset += advance;
            }
        }

        return offset;
    }

    /**
     * Walks from the last character back, so the last digit sits at x and each earlier one is
     * placed lower by the advance of the digit after it. For "12" with advances of 20, '2' lands
     * at x, '1' at x - 20, and -40 is returned.
     */
    private float drawDigitsReversed(c batch, String text, float x, float y) {
        float offset = 0.0F;

        for(int i = text.length() - 1; i >= 0; --i) {
            char digit = text.charAt(i);
            if(digit >= 48 && digit <= 57) {
                float advance = this.digits[digit - 48].i();
                this.digits[digit - 48].b(x + offset, y);
                this.digits[digit - 48].a(batch);
                offset -= advance;
            }
        }

        return offset;
    }

    public final ScoreLabel setIcon(b icon, Align align) {
        this.icon = icon;
        this.hasIcon = true;
        this.align = align;
        return this;
    }

    public final ScoreLabel setAlign(Align align) {
        this.align = align;
        return this;
    }

    /**
     * With animate false the counter jumps straight to value; with true only the target changes,
     * and updateText moves the text toward it. animate is also passed to the counter's setVisible.
     */
    public final void setValue(int value, boolean animate) {
        this.value = value;
        this.text.setVisible(animate);
        if(!animate) {
            this.text.setValue(value);
        }

    }

    @Override
    public final void a(c batch, float parentAlpha) {
        float yOffset = 0.0F;
        float xOffset = 0.0F;
        // LEFT: the icon goes at (h(), i()) and the digits start after icon.d() plus 2 plus gap;
        // an icon with d() 30 starts the digits 42 past h(), raised by half of icon.e() minus
        // digit 0's e().
        if(this.align == Align.LEFT) {
            if(this.hasIcon) {
                this.icon.b(this.h(), this.i());
                this.icon.a(batch);
                xOffset += this.icon.d() + 2.0F;
                yOffset = (this.icon.e() - this.digits[0].e()) / 2.0F;
            }

            xOffset += this.gap;
            if(this.visible) {
                this.drawDigits(batch, this.text.getText(), xOffset + this.h(), yOffset + this.i());
            }
        } else if(this.align == Align.RIGHT) {
            if(this.hasIcon) {
                this.icon.b(this.h(), this.i());
                this.icon.a(batch);
                xOffset += this.icon.d() + 2.0F;
                yOffset = (this.icon.e() - this.digits[0].e()) / 2.0F;
            }

            if(this.visible) {
                this.drawDigitsReversed(batch, this.text.getText(), xOffset + this.h(), yOffset + this.i());
            }
        } else if(this.align == Align.LEFT_RIGHT) {
            if(this.hasIcon) {
                this.icon.b(this.h(), this.i());
                this.icon.a(batch);
                this.icon.d();
                yOffset = (this.icon.e() - this.digits[0].e()) / 2.0F;
                xOffset = this.icon.d();
            }

            this.drawDigitsReversed(batch, this.text.getText(), this.h() - xOffset, yOffset + this.i());
        } else if(this.align == Align.TOP_BOTTOM) {
            if(this.hasIcon) {
                String str = this.text.getText();
                float x = this.h();
                float y = this.i();
                float offset = 0.0F - str.length() * this.digits[0].d() / 2.0F;

                for(int i = 0; i < str.length(); ++i) {
                    int digit = str.charAt(i);
                    if(digit >= 48 && digit <= 57) {
                        float increment = this.digits[digit - 48].i();
                        this.digits[digit - 48].b(x + offset, y);
                        this.digits[digit - 48].a(batch);
                        offset += increment;
                    }
                }

                yOffset = 2.0F;
            }

            float iconWidth = this.icon.d();
            this.icon.b(this.h() - iconWidth / 2.0F, this.i() - yOffset - this.icon.e());
            this.icon.a(batch);
        } else if(this.align == Align.CENTER) {
            float len = this.text.getText().length();
            float startX = (this.width - this.digits[0].d() * len) / 2.0F;
            this.drawDigits(batch, this.text.getText(), startX + this.h(), 0.0F + this.i());
        }

    }

    @Override
    public final float j() {
        return super.j();
    }

    @Override
    public final float k() {
        return super.k();
    }

    /**
     * Called once per frame by the owning screen; each call passes the target to the counter's
     * animateTo.
     */
    public final void updateText() {
        this.text.animateTo(this.value);
    }

    /**
     * Returns the target, which can differ from the text that is still animating.
     */
    public final int getValue() {
        return this.value;
    }

    public final void enableZeroPadding() {
        this.text.enableZeroPadding();
    }
}
