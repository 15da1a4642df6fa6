/* Stand-in for the sign-in library's customer-service contact bean. */
package com.valtaza.usersys.lib.user.bean;

public class CsContact {
    public String email;
    public String wechat;
}
