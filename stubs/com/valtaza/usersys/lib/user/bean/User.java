/* Stand-in for the sign-in library's user bean: who is logged in, with the uid and token that the
 * app server checks. */
package com.valtaza.usersys.lib.user.bean;

public class User {
    public long uid;
    public String token;
    public String phone;
    public String head_url;
}
