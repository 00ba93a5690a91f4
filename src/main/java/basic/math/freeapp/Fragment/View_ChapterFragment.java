/*
 * Builds its view in code rather than from a layout: one TextView with the title, a blank line,
 * then the description, both taken from the fragment's arguments.
 */
package basic.math.freeapp.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The chapter screen: the chapter_title and chapter_desc arguments, opaque over HomeTAB's list. */
public class View_ChapterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        // The arguments must be set before the view is made; a missing key is joined into the text
        // as the string "null".
        view.setText(getArguments().getString("chapter_title") + "\n\n" + getArguments().getString("chapter_desc"));
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(48, 48, 48, 48);
        // Lets a long description scroll inside the TextView itself, since nothing wraps it in a
        // ScrollView.
        view.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }
}
