package com.welnonia.game;

/**
 * Counter text made of a prefix and a value that can count up step by step.
 */
public final class ScoreCounter
{
    private ScoreListener listener;
    /** The counter value */
    private int value = 0;
    private int step = 1;
    private StringBuffer buffer = new StringBuffer();
    private String text = "";
    /** Whether to draw this number */
    private boolean visible = true;
    /** Whether to add '0' to the beginning of the number (if the value is less than 10) */
    private boolean zeroPadded = false;
    /** Text before the number */
    private String prefix;

	public ScoreCounter(String prefix) {
		this.prefix = prefix;
		// text reads as the prefix followed by 0 before any setValue.
		updateText();
	}

    private void updateText() {
        buffer.delete(0, buffer.length());
        buffer.append(prefix);

        // With padding on, a value of 7 is shown as prefix followed by "07".
        if (zeroPadded && value < 10) {
            buffer.append("0");
        }

        buffer.append(value);
        text = buffer.toString();
    }

    public String getText() {
        return text;
    }

	public void setValue(int end) {
		this.value = end;
		updateText();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

    /**
     * Applies on the next updateText only; the current text stays as it is.
     */
    public void enableZeroPadding() {
        zeroPadded = true;
    }

	/**
	 * Count up by an eighth of the remaining distance, at least one;
	 * counting down jumps straight to the target.
	 */
	public void animateTo(int end) {
    	if(value != end) {
    	    if(value < end)	{
    	    	// From 0 toward 100 the first call adds 12 (100/8). Once fewer than 8 remain, each
    	    	// call adds 1, and a step that would reach end sets value to end.
    	    	step = (end-value)/8;
    	    	if(step <= 0)	step = 1;
    	    	if(value+step < end) {
    	    		value += step;
    	    		if(listener != null) {
    	    			ScoreListener current = listener;
    	    		}
    	    	} else
    	    		value = end;
    	    } else {
    	    	value = end;
    	    }
    	    updateText();
    	}
    }
}
