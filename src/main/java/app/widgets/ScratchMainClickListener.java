/*
 * Dialog button handler with the same action as ScratchHomeClickListener: it starts MainActivity
 * from the callback's scratch activity and leaves that activity running behind it.
 */
package app.widgets;

import android.content.DialogInterface;
import android.content.Intent;

import lucky.spindaily.coins.photo.MainActivity;
import lucky.spindaily.coins.photo.ScratchActivity;

public class ScratchMainClickListener implements DialogInterface.OnClickListener {
    public final ScratchActivity.ScratchCallback holder;

    public ScratchMainClickListener(ScratchActivity.ScratchCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.holder.activity, MainActivity.class);
        this.holder.activity.startActivity(intent);
    }
}
