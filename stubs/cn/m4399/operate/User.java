/*
 * Stand-in for the 4399 SDK's account (a sign-in service that is not rebuilt here): the values
 * the adapter reads from a signed-in account.
 */
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String name;
    private final String state;

    public User(String uid, String name, String state) {
        this.uid = uid;
        this.name = name;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
