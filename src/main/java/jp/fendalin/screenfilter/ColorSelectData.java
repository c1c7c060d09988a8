package jp.fendalin.screenfilter;

/**
 * One row of the color list: a row like a pattern's (name, code, picked) with its RRGGBB color.
 */
public class ColorSelectData extends PatternSelectData {

    /**
     * Stays null until setColor is called.
     */
    private String color = null;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
