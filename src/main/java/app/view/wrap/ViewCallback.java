/*
 * Callback contract with one hook each for a view being added, removed or changed.
 */
package app.view.wrap;

import android.view.View;

public interface ViewCallback {

    void onViewAdded(View view);

    void onViewRemoved(View view);

    void onViewChanged(View view);
}
