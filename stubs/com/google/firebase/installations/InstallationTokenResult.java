// Stand-in for firebase-installations (served, but its Google servers can't be reached here): the
// installation's auth token.
package com.google.firebase.installations;

public class InstallationTokenResult {

    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
