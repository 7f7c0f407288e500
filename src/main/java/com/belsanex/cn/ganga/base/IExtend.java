/*
 * Pushes game data to the channel: a keyed value, or the current role's level, id, name, server
 * and party.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IExtend {
    void setData(Context context, String key, Object value);

    void setRoleData(Context context, String roleLevel, String roleId, String roleName, String serverName,
            String partyName);
}
