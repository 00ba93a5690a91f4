/*
 * The callback both adapters call with the tapped row's position and view.
 */
package basic.math.freeapp.other;

import android.view.View;

public interface ClickChapter {

    void viewChapter(int pos, View view);
}
