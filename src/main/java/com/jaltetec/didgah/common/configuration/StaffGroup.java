/*
 * Holds a staff group copied from its model and turns a cached data set sent by the server into a
 * ClientCachedData whose rows are StaffGroups. Gson decodes each JSON row into a StaffGroupModel,
 * which is then exchanged into a StaffGroup.
 */
package com.jaltetec.didgah.common.configuration;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jaltetec.didgah.common.configuration.model.StaffGroupModel;
import com.jaltetec.didgah.common.preferences.ClientCachedData;
import com.jaltetec.didgah.common.preferences.model.ClientCachedDataModel;

import java.util.ArrayList;

/** A staff group of the configuration data. */
public class StaffGroup {
    public final String encId;
    public final String title;

    public StaffGroup(StaffGroupModel model) {
        this.encId = model.encID;
        this.title = model.Title;
    }

    /** The cached data set's header with its rows exchanged into staff groups. */
    public static ClientCachedData getClientCachedData(ClientCachedDataModel model) {
        ArrayList<StaffGroup> groups = new ArrayList<>();
        // A missing data array gives an empty group list, not null, and the header is kept as
        // sent.
        if (model.data != null) {
            Gson gson = new Gson();
            for (JsonElement row : model.data) {
                groups.add(gson.fromJson(row, StaffGroupModel.class).exchange());
            }
        }
        return new ClientCachedData(model.header, groups);
    }
}
