/*
 * Forwards role data to OperateCenter, passing only the server name to setServer; setData does
 * nothing.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class ExtendImpl implements IExtend {
    @Override
    public final void setData(Context context, String key, Object value) {
    }

    @Override
    public final void setRoleData(Context context, String roleLevel, String roleId, String roleName, String
            serverName, String partyName) {
        ActivityStubImpl.getOperateCenter().setServer(serverName);
    }
}
