/*
 * Immutable set of four flags recording which password fields of the edit-login form pass
 * validation, with value equality so that identical results compare equal.
 */
package editlogin;

public final class EditLoginValidationItem {

    /**
     * True when the current password is present; the view model's validate requires only that it
     * is not null.
     */
    public final boolean isPasswordCurrentValid;

    public final boolean isPasswordNew1Valid;

    public final boolean isPasswordNew2Valid;

    /**
     * True when both new passwords are equal, which includes the case where both are null.
     */
    public final boolean isPasswordNewMatch;

    /**
     * Two items are equal only when all four flags match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLoginValidationItem)) {
            return false;
        }
        EditLoginValidationItem editLoginValidationItem = (EditLoginValidationItem) obj;
        if (this.isPasswordCurrentValid != editLoginValidationItem.isPasswordCurrentValid) {
            return false;
        }
        if (this.isPasswordNew1Valid != editLoginValidationItem.isPasswordNew1Valid) {
            return false;
        }
        if (this.isPasswordNew2Valid != editLoginValidationItem.isPasswordNew2Valid) {
            return false;
        }
        if (this.isPasswordNewMatch != editLoginValidationItem.isPasswordNewMatch) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each true flag counts as 1 and is folded in with a factor of 31. All four true gives
        // ((31+1)*31+1)*31+1 = 30784, and all false gives 0.
        int result = (this.isPasswordCurrentValid ? 1 : 0) * 31;
        result = (result + (this.isPasswordNew1Valid ? 1 : 0)) * 31;
        result = (result + (this.isPasswordNew2Valid ? 1 : 0)) * 31;
        return result + (this.isPasswordNewMatch ? 1 : 0);
    }

    /**
     * Prints the four flags by name, in declaration order.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("EditLoginValidationItem(isPasswordCurrentValid=");
        builder.append(this.isPasswordCurrentValid);
        builder.append(", isPasswordNew1Valid=");
        builder.append(this.isPasswordNew1Valid);
        builder.append(", isPasswordNew2Valid=");
        builder.append(this.isPasswordNew2Valid);
        builder.append(", isPasswordNewMatch=");
        builder.append(this.isPasswordNewMatch);
        builder.append(')');
        return builder.toString();
    }

    public EditLoginValidationItem(boolean isPasswordCurrentValid, boolean isPasswordNew1Valid, boolean isPasswordNew2Valid, boolean isPasswordNewMatch) {
        this.isPasswordCurrentValid = isPasswordCurrentValid;
        this.isPasswordNew1Valid = isPasswordNew1Valid;
        this.isPasswordNew2Valid = isPasswordNew2Valid;
        this.isPasswordNewMatch = isPasswordNewMatch;
    }
}
