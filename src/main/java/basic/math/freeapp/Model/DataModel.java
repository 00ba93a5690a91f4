/*
 * An immutable chapter holding the title and content read from one database row.
 */
package basic.math.freeapp.Model;

public class DataModel {

    private final String title;
    private final String desc;

    public DataModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
