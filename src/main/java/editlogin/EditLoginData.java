/*
 * Immutable value holding the login form's email and three password fields. Equality and hashing
 * cover all four fields, so the view model can compare stored and shown data to detect edits.
 */
package editlogin;

import kotlin.jvm.internal.Intrinsics;

public final class EditLoginData {

    /**
     * Required: hashCode reads it without a null check, and copy$default rejects null.
     */
    public final String email;

    /**
     * The password fields may be null; equals, hashCode and toString all tolerate that.
     */
    public final String passwordCurrent;

    public final String passwordNew1;

    public final String passwordNew2;

    // Each set bit of the mask takes the field from the given instance; an unset bit keeps the passed value
    public static EditLoginData copy$default(EditLoginData editLoginData, String email, String passwordCurrent, String passwordNew1, String passwordNew2, int mask) {
        // Bits are 1 email, 2 current password, 4 first new password and 8 repeated new password.
        // For example, mask 6 takes the current and first new password from the instance, keeps the passed
        // email, and keeps the passed second new password.
        if ((mask & 1) != 0) {
            email = editLoginData.email;
        }
        if ((mask & 2) != 0) {
            passwordCurrent = editLoginData.passwordCurrent;
        }
        if ((mask & 4) != 0) {
            passwordNew1 = editLoginData.passwordNew1;
        }
        if ((mask & 8) != 0) {
            passwordNew2 = editLoginData.passwordNew2;
        }
        // Checked after the mask is applied, so a null email passed in is accepted when bit 1
        // takes the email from the instance.
        Intrinsics.checkNotNullParameter(email, "email");
        return new EditLoginData(email, passwordCurrent, passwordNew1, passwordNew2);
    }

    /**
     * Compares field by field with null-safe equality, so two instances holding the same four
     * strings are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLoginData)) {
            return false;
        }
        EditLoginData editLoginData = (EditLoginData) obj;
        if (!Intrinsics.areEqual(this.email, editLoginData.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordCurrent, editLoginData.passwordCurrent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordNew1, editLoginData.passwordNew1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordNew2, editLoginData.passwordNew2)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each field into the result with a factor of 31, counting a null password as 0. For
        // example, with all three passwords null the result is email.hashCode() times 29791.
        int result = this.email.hashCode() * 31;
        result = (result + (this.passwordCurrent == null ? 0 : this.passwordCurrent.hashCode())) * 31;
        result = (result + (this.passwordNew1 == null ? 0 : this.passwordNew1.hashCode())) * 31;
        return result + (this.passwordNew2 == null ? 0 : this.passwordNew2.hashCode());
    }

    /**
     * Writes every field in plain text, including the passwords.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("EditLoginData(email=");
        builder.append(this.email);
        builder.append(", passwordCurrent=");
        builder.append((Object) this.passwordCurrent);
        builder.append(", passwordNew1=");
        builder.append((Object) this.passwordNew1);
        builder.append(", passwordNew2=");
        builder.append((Object) this.passwordNew2);
        builder.append(')');
        return builder.toString();
    }

    public EditLoginData(String email, String passwordCurrent, String passwordNew1, String passwordNew2) {
        this.email = email;
        this.passwordCurrent = passwordCurrent;
        this.passwordNew1 = passwordNew1;
        this.passwordNew2 = passwordNew2;
    }
}
