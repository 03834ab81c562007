/*
 * Immutable record of one pending invite: the inviter's name, an address and the invited name, all
 * fixed by the constructor.
 */
package telnodex;

/** One pending invite. */
public class InviteData {
    private final String inviter;
    private final String address;
    private final String invited;

    public InviteData(String inviter, String address, String invited) {
        this.inviter = inviter;
        this.address = address;
        this.invited = invited;
    }

    public String getInviter() {
        return inviter;
    }

    public String getAddress() {
        return address;
    }
}
