package listeners;

import android.view.View;

import br.com.dalvelio.pads.edit.ImportActivity;

// Import screen's toolbar: the navigation button closes the screen.
public final class ImportClickListener implements View.OnClickListener {
    private final ImportActivity activity;
    private final int kind;

    public ImportClickListener(ImportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) activity.finish();
    }
}
