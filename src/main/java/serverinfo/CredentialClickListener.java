/*
 * Click listener that hands the shown password text to the owner's copyText under one of two
 * labels picked by kind.
 */
package serverinfo;

import android.view.View;
import android.widget.TextView;

public final class CredentialClickListener implements View.OnClickListener {
    public final int kind;
    public final ServerInformationDialog owner;
    public final TextView passwordView;

    public CredentialClickListener(ServerInformationDialog owner, TextView passwordView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.passwordView = passwordView;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The text is read at click time, so what is copied is whatever the view shows at
                // that moment.
                String password = passwordView.getText().toString();
                owner.copyText("Windows Password", password);
                return;
            }
            // Any kind other than 0, not just 1, takes the second label.
            default: {
                String password = passwordView.getText().toString();
                owner.copyText("Didgah Password", password);
            }
        }
    }
}
