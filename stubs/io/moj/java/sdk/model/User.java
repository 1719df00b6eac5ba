// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in user. JSON: {"id", "userName", "emails": [{"address"}],
 * "phoneNumbers": [{"number"}], "createdOn" (epoch millis)}.
 */
public class User {
    private String id;
    private String userName;
    private List<Email> emails;
    private List<PhoneNumber> phoneNumbers;
    private long createdOn;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers != null ? phoneNumbers : Collections.emptyList();
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public static class Email {
        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class PhoneNumber {
        private String number;

        public String getNumber() {
            return number;
        }
    }
}
