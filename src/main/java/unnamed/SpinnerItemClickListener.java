/*
 * One click listener that serves two roles set by the constructor: kind 0 drives a CustomSpinner
 * and kind 1 drives a PedalEditorActivity. The switch sends every nonzero kind to the activity
 * branch, and both branches look up the clicked option by position in the shared list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;
import com.ralvaria.kolb_general.util.CustomSpinner;

import java.util.List;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    public final byte kind;
    public final KeyEvent.Callback called;
    public final List items;

    public SpinnerItemClickListener(CustomSpinner spinner, List list) {
        this.kind = 0;
        this.called = spinner;
        this.items = list;
    }

    public SpinnerItemClickListener(List list, PedalEditorActivity activity) {
        this.kind = 1;
        this.items = list;
        this.called = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        List itemList;
        switch (this.kind) {
            case 0:
                CustomSpinner spinner = (CustomSpinner) this.called;
                itemList = this.items;
                // Shows the clicked option's label, closes the popup, then forwards the click to
                // the spinner's own listener with a null parent, the spinner as the view and the
                // position as the id.
                spinner.text.setText(((SpinnerOption) itemList.get(position)).label);
                spinner.listView.dismiss();
                AdapterView.OnItemClickListener listener = spinner.onItemClickListener;
                if (listener != null) {
                    listener.onItemClick((AdapterView) null, (View) spinner, position, (long) position);
                }
                break;
            default:
                PedalEditorActivity activity = (PedalEditorActivity) this.called;
                itemList = this.items;

                try {
                    SpinnerOption item = (SpinnerOption) itemList.get(position);
                    var prefs = PreferencesAccessor.provider.from(activity);
                    // The option value is cast to int and stored under .selectedbpmdivision before
                    // applyBpmDivision runs.
                    int bpmId = (int) item.value;
                    prefs.putInt(".selectedbpmdivision", bpmId);
                    activity.applyBpmDivision();
                } catch (Exception exception) {
                    // fail silently
                }
        }
    }
}
