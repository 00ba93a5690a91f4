/*
 * Reuses ChapterAdapter's rows, tap handling and count, but fills the labels from each Datum's app
 * name in list order, so a tap reports that Datum's index in the source list.
 */
package basic.math.freeapp.Adapter;

import android.content.Context;

import basic.math.freeapp.Model.Datum;
import basic.math.freeapp.other.ClickChapter;

import java.util.ArrayList;

/** A cell per app name; a tap gives the ClickChapter its adapter position. */
public class OtherAppAdapter extends ChapterAdapter {

    public OtherAppAdapter(ArrayList<Datum> dataModelArrayList, Context context, ClickChapter clickChapter) {
        super(context, clickChapter);
        for (Datum datum : dataModelArrayList) {
            texts.add(datum.getAppName());
        }
    }
}
