/*
 * Dialog button handler that opens MainActivity from the scratch activity held by the
 * ScratchCallback. It does not finish the scratch activity, so that activity stays on the back
 * stack.
 */
package app.widgets;

import android.content.DialogInterface;
import android.content.Intent;

import lucky.spindaily.coins.photo.MainActivity;
import lucky.spindaily.coins.photo.ScratchActivity;

public class ScratchHomeClickListener implements DialogInterface.OnClickListener {
    public final ScratchActivity.ScratchCallback holder;
    public ScratchHomeClickListener(ScratchActivity.ScratchCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.holder.activity, MainActivity.class);
        this.holder.activity.startActivity(intent);
    }
}
