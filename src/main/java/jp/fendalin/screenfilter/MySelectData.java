/*
 * Holds one saved preset row for the list: its database _id, the color and pattern codes, their
 * names and sources, and the alpha value. MySelectActivity sets every field from a cursor row
 * before adding the object to the adapter, and MySelectAdapter and the click handlers then read
 * it.
 */
package jp.fendalin.screenfilter;

public class MySelectData {

    private String col_name = null;
    private String col_code = null;
    private String col_src = null;
    private String pat_name = null;
    /**
     * MySelectAdapter compares pat_code with none, so it must be set before the row is drawn.
     */
    private String pat_code = null;
    private String pat_src = null;
    /**
     * The 80 and 0 defaults last only until the setters run; string fields start as null.
     */
    private int alp_int = 80;
    private int db_id = 0;

    public int getId(){
        return db_id;
    }
    public String getColName(){
        return col_name;
    }
    public String getColCode(){
        return col_code;
    }
    public String getColSrc(){
        return col_src;
    }
    public String getPatName(){
        return pat_name;
    }
    public String getPatCode() {
        return pat_code;
    }
    public String getPatSrc() {
        return pat_src;
    }
    public int getAlpInt() {
        return alp_int;
    }

    public void setColName(String col_name){
        this.col_name = col_name;
    }
    public void setColCode(String cd_col){
        this.col_code = cd_col;
    }
    public void setColSrc(String col_src) {
        this.col_src = col_src;
    }
    public void setPatName(String pat_name) {
        this.pat_name = pat_name;
    }
    public void setPatCode(String cd_pat) {
        pat_code = cd_pat;
    }
    public void setPatSrc(String cd_pat) {
        pat_src = cd_pat;
    }
    public void setAlpInt(int alp_int){
        this.alp_int = alp_int;
    }
    public void setId(int db_id) {
        this.db_id = db_id;
    }
}
