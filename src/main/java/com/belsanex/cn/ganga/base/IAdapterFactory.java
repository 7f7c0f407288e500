/*
 * One accessor per adapter role; the tests expect each accessor to return the same instance on
 * every call.
 */
package com.belsanex.cn.ganga.base;

/**
 * Hands out a channel adapter's parts.
 */
public interface IAdapterFactory {
    ICharger charger();

    IActivityStub activityStub();

    IExiter exiter();

    IUserManager userManager();

    IExtend extend();
}
