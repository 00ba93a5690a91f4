/*
 * A LinearLayoutManager with the default vertical orientation and no added behaviour.
 */
package basic.math.freeapp.other;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context);
    }
}
