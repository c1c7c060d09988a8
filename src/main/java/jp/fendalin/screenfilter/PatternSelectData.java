package jp.fendalin.screenfilter;

/**
 * One row of the pattern list: its display name, the code of its asset and whether it is picked.
 */
public class PatternSelectData {

    private String name = null;
    /**
     * Names the asset patterns/<code>.png that PatternSelectAdapter loads.
     */
    private String code = null;
    /**
     * Rows start unpicked. PatternSelectAdapter keeps at most one checked.
     */
    private boolean checked = false;

    public String getName() {
        return name;
    }
    public String getCode() {
        return code;
    }
    public boolean isChecked() {
        return checked;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
