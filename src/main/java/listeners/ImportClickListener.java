/*
 * Ends the import activity on any click. The clicked view is ignored, so any button can use it.
 */
package listeners;

import android.view.View;

import br.com.dalvelio.pads.edit.ImportActivity;

// Import screen's toolbar: the navigation button closes the screen.
public final class ImportClickListener implements View.OnClickListener {
    private final ImportActivity activity;

    public ImportClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
