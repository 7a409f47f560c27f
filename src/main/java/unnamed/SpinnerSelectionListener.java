/*
 * Moves the Spinner it holds to the entry whose id matches the styleId of the selected option. Two
 * shared flags coordinate programmatic changes. skipFlag swallows exactly one incoming event.
 * suppressFlag is set just before this listener changes the spinner's selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final BooleanFlag suppressFlag;
    public final BooleanFlag skipFlag;
    public final ArrayList<StyleOption> options;
    public final List<StyleEntry> entries;
    public final Spinner spinner;

    public SpinnerSelectionListener(BooleanFlag skipSpinnerEvent, ArrayList<StyleOption> allOptions, List<StyleEntry> allEntries, Spinner targetSpinner, BooleanFlag suppressNextEvent) {
        this.skipFlag = skipSpinnerEvent;
        this.options = allOptions;
        this.entries = allEntries;
        this.spinner = targetSpinner;
        this.suppressFlag = suppressNextEvent;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        adapterView.getClass();
        BooleanFlag skipEvent = this.skipFlag;
        // A set skip flag is consumed by one event and cleared, so only that selection is ignored.
        if (skipEvent.value) {
            skipEvent.value = false;
            return;
        }
        StyleOption selectedOption = this.options.get(position);
        // Option id "-1" and options without a styleId leave the spinner untouched.
        if (!ObjectUtils.areEqual(selectedOption.id, "-1")) {
            Integer styleId = selectedOption.styleId;
            if (styleId != null) {

                // Linear search for the entry's index. For example, entry ids [3, 7, 9] with
                // styleId 7 give 1; no match gives -1 and no change.
                Iterator<StyleEntry> iterator = this.entries.iterator();
                int targetIndex = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (iterator.next().id == styleId) {
                            break;
                        }
                        targetIndex++;
                    } else {
                        targetIndex = -1;
                        break;
                    }
                }

                if (targetIndex >= 0) {
                    Spinner spinner1 = this.spinner;
                    // Moves only when the position differs, so suppressFlag is never set for a
                    // selection that would change nothing.
                    if (spinner1.getSelectedItemPosition() != targetIndex) {
                        this.suppressFlag.value = true;
                        spinner1.setSelection(targetIndex, true);
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        adapterView.getClass();
    }
}
