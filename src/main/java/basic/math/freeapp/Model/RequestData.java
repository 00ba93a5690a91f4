/*
 * The top-level server reply; data stays null when the JSON has no data field.
 */
package basic.math.freeapp.Model;

import java.util.ArrayList;

public class RequestData {

    private ArrayList<Datum> data;

    public ArrayList<Datum> getData() {
        return data;
    }
}
