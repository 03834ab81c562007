/*
 * Drives the plugin through scripted lines on the Bukkit server class and checks what players, the
 * console and the server recorded. Each test builds a new server over its own temporary folder,
 * and building it enables the plugin before the test body runs. Expected chat text is read from
 * the live config, so the assertions follow config.yml rather than fixed strings.
 */
package telnodex;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import de.syvonix.invite.main.Invite;

import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Invites are static: each test has its own names. */
public class InviteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Bukkit server;

    @Before
    public void start() throws Exception {
        server = new Bukkit(folder.getRoot());
    }

    /**
     * A line that acts as or names a player throws unless that player is online.
     */
    private void play(String... lines) {
        for (String line : lines) {
            server.play(line);
        }
    }

    private static List<String> sent(String player) {
        return Bukkit.getPlayer(player).getMessages();
    }

    /**
     * An empty name just strips %name%; a key missing from the config throws, because message is
     * then null.
     */
    private static String text(String key, String name) {
        String message = Invite.getInstance().getConfig().getString("messages." + key);
        return ChatColor.translateAlternateColorCodes('&', message.replace("%name%", name));
    }

    @Test
    public void startWritesTheDefaults() throws Exception {
        assertTrue(new String(Files.readAllBytes(folder.getRoot().toPath().resolve("TelnoDex/config.yml"))).contains("rewards:"));
    }

    @Test
    public void inviteNeedsPermissionAndANewName() {
        // Gone2 has played before, so it gets alreadyplayed; NEW2 repeats New2 in other case, so
        // it gets alreadyinvited. Plain2 lacks telnodex.invite and is refused both with and
        // without a name; Info2's second message is the help line.
        play("join Gone2 1", "quit Gone2", "join Inviter2 1 telnodex.invite", "Inviter2 /invite New2", "Inviter2 /invite NEW2",
                "Inviter2 /invite Gone2", "join Plain2 2", "Plain2 /invite Other2", "Plain2 /invite",
                "join Info2 3 telnodex.info", "Info2 /invite", "console /invite");
        assertEquals(asList(text("invited", "New2"), text("alreadyinvited", ""), text("alreadyplayed", "")), sent("Inviter2"));
        assertEquals(asList(text("permission", ""), text("permission", "")), sent("Plain2"));
        assertTrue(sent("Info2").get(1).startsWith("\u00a76/invite"));
        assertTrue(server.getConsoleSender().getMessages().isEmpty());
    }

    @Test
    public void redeemRewardsBothOnce() {
        // Acceptor4 redeems an invite written as acceptor4, so case is ignored; only three server
        // lines are expected, even after the repeated /invite.
        play("join Inviter4 1 telnodex.invite", "Inviter4 /invite acceptor4", "join Acceptor4 2 telnodex.info",
                "Acceptor4 /invite", "Acceptor4 /invite");
        assertEquals(text("senderinvitecoins", "Acceptor4"), sent("Inviter4").get(1));
        assertEquals(text("receiverinvitecoins", "Inviter4"), sent("Acceptor4").get(0));
        assertEquals("CONSOLE ran: broadcast \u00a7eAcceptor4 \u00a7ajoined on the invite of \u00a7eInviter4\u00a7a!", server.getMessages().get(2));
        assertEquals(3, server.getMessages().size());
    }

    @Test
    public void redeemWithInviterOfflineOrFromTheSameAddress() {
        // Offline Inviter5 is rewarded through an eco give command; Twin5 shares address 1 with
        // Inviter5, so it gets sameip.
        play("join Inviter5 1 telnodex.invite", "Inviter5 /invite Acceptor5", "Inviter5 /invite Twin5", "quit Inviter5",
                "join Acceptor5 2 telnodex.info", "Acceptor5 /invite", "join Twin5 1 telnodex.info", "Twin5 /invite", "Twin5 /invite");
        assertEquals("CONSOLE ran: eco give inviter5 100", server.getMessages().get(0));
        assertEquals(3, server.getMessages().size());
        assertEquals(text("sameip", ""), sent("Twin5").get(0));
        assertTrue(sent("Twin5").get(2).startsWith("\u00a76/invite"));
    }

    @Test
    public void tabCompletesVisibleNamesForTheFirstArgument() {
        // Hidden Stu6 is left out and matching ignores case; a second argument or the console gets
        // no suggestions.
        play("join Tabber6 1", "join Steve6 2", "join stan6 3", "join Stu6 4", "hide Tabber6 Stu6",
                "tab Tabber6 /invite ST", "tab Tabber6 /invite Steve6 s");
        assertEquals(asList("Suggestions: [Steve6, stan6]", "Suggestions: []"), server.getMessages());
        assertEquals(asList(), server.tabComplete(server.getConsoleSender(), "invite s"));
    }

    @Test
    public void createItemSetsMetaGlowAndColour() {
        // Glow is expected to add Silk Touch at level 1 and every ItemFlag; the colour fits only a
        // LeatherArmorMeta.
        ItemStack item = InviteUtils.createItem(Material.LEATHER_HELMET, 1, (byte) 0, "Hat", asList("Warm"), true, Color.fromRGB(66));
        LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
        assertEquals(asList("Hat", asList("Warm"), EnumSet.allOf(ItemFlag.class), 66, 1), asList(meta.getDisplayName(),
                meta.getLore(), meta.getItemFlags(), meta.getColor().asRGB(), item.getEnchantments().get(Enchantment.SILK_TOUCH)));
    }

    @Test(expected = ClassCastException.class)
    public void createItemRefusesAColourOnOtherItems() {
        // STONE's meta is a plain ItemMeta, so a colour is expected to fail the cast.
        InviteUtils.createItem(Material.STONE, 1, (byte) 0, null, null, false, Color.fromRGB(1));
    }

    @Test
    public void giveItemDropsWhatDoesNotFit() {
        play("join Giver7 1");
        // 36 single stacks fill all 36 slots, so nothing drops yet.
        for (int i = 0; i < 36; i++) {
            InviteUtils.giveItem(Bukkit.getPlayer("Giver7"), new ItemStack(Material.STONE, 1, (byte) 0));
        }
        assertTrue(server.getMessages().isEmpty() && sent("Giver7").isEmpty());
        // The 37th stack overflows and is dropped.
        InviteUtils.giveItem(Bukkit.getPlayer("Giver7"), new ItemStack(Material.DIAMOND, 3, (byte) 0));
        assertEquals(asList("dropped 3 DIAMOND at Giver7's feet"), server.getMessages());
        assertEquals(asList(text("droppeditem", "")), sent("Giver7"));
    }

    @Test
    public void sendConfigMessageReplacesPairsAndSkipsMissingKeys() {
        play("join Reader8 1");
        // The unpaired %unpaired% is expected to be ignored, and the missing key to send nothing.
        InviteUtils.sendConfigMessage(Bukkit.getPlayer("Reader8"), "messages.invited", "%name%", "Zoe", "%unpaired%");
        InviteUtils.sendConfigMessage(Bukkit.getPlayer("Reader8"), "messages.missing");
        assertEquals(asList(text("invited", "Zoe")), sent("Reader8"));
    }
}
