package com.lorvarel.content.bean.user;

/**
 * The login remembered in the "app_config" preferences (key "user_info") as JSON: the phone and
 * the MD5 of the password.
 */
public class User {
    private String phone;
    private String password;

    public User() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        this.phone = mPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String mPassword) {
        this.password = mPassword;
    }
}
