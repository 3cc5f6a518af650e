/*
 * Builds an update summary from the server's model by copying every release note into the
 * inherited releases list. Any note whose versionCode exceeds the installed one sets hasNewVersion
 * and ORs its mandatory flag into mandatory.
 */
package update;

import com.jaltetec.didgah.common.update.model.AppUpdateModel;

import java.util.ArrayList;

import com.jaltetec.didgah.common.update.model.AppUpdate;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

/** An AppUpdate made from the update server's answer and the installed versionCode. */
public class UpdateInfo extends AppUpdate {
    public final ArrayList versions;

    public UpdateInfo(AppUpdateModel model, int installedVersionCode) {
        if (model.versions != null) {
            for (ReleaseNote item : model.versions) {
                releases.add(item);
                if (item.versionCode > installedVersionCode) {
                    hasNewVersion = true;
                    // Only newer notes count. For example, with installed 5 and notes 4
                    // (mandatory) and 6 (optional), the result is hasNewVersion true and mandatory
                    // false.
                    mandatory |= item.mandatory;
                }
            }
        }
        // versions points at the same list object as releases.
        this.versions = releases;
    }
}
