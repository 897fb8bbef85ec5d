/*
 * These tests drive the ItemEditor command through standin.Server. The player is an op whose chat
 * messages all land in sent, and it holds a STONE item whose printed form the assertions compare.
 * Each type call builds a new Server, which loads the plug-in again from plugin.yml. It then
 * dispatches each line as "/itemeditor <line>" in order, so later lines see the item left by
 * earlier ones.
 */
package me.Belrezo.ItemEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import standin.Server;
import standin.Server.OnlinePlayer;

public class ItemEditorTest {
	/**
	 * This is how the untouched STONE item prints: its meta has no name, no enchantments and null
	 * lore.
	 */
	static final String BLANK = "name: null, enchants: {}, lore: null";
	List<String> sent = new ArrayList<String>();
	/**
	 * With op true, hasPermission answers true for every permission name, and each message goes
	 * straight into sent.
	 */
	OnlinePlayer player = new OnlinePlayer(true, sent::add);

	void type(CommandSender sender, String... lines) throws Exception {
		Server server = new Server();
		for (String line : lines) {
			server.dispatch(sender, "/itemeditor " + line);
		}
	}

	/**
	 * String.valueOf turns a null hand into "null" instead of throwing.
	 */
	String item() {
		return String.valueOf(player.getItemInHand());
	}

	@Test
	public void helpWithoutArguments() throws Exception {
		type(player, "");
		assertEquals(6, sent.size());
		// Index 1 is the second of the six help lines, so one line comes before the rename usage.
		assertEquals("§a/itemeditor rename (Name...)", sent.get(1));
	}

	@Test
	public void renameJoinsWordsAndTranslatesCodes() throws Exception {
		type(player, "rename &cIron &LBlade");
		// Each word gets a trailing space ("&cIron " + "&LBlade "), and the upper-case &L still
		// turns into §l.
		assertEquals("name: §cIron §lBlade , enchants: {}, lore: null", item());
		assertEquals(0, sent.size());
	}

	@Test
	public void enchantListLeavesItemAlone() throws Exception {
		type(player, "enchant list");
		assertEquals(6, sent.size());
		assertEquals("PROTECTION_FIRE, PROTECTION_PROJECTILE, THORNS, WATER_WORKER", sent.get(5));
		assertEquals(BLANK, item());
	}

	@Test
	public void enchantStoresLevelAsTyped() throws Exception {
		type(player, "enchant Damage_All 10");
		assertEquals("name: null, enchants: {DAMAGE_ALL=10}, lore: null", item());
	}

	@Test
	public void addloreAppendsAndConfirms() throws Exception {
		type(player, "addlore &aFirst line", "addlore second");
		assertEquals("name: null, enchants: {}, lore: [§aFirst line , second ]", item());
		assertEquals(Arrays.asList("§7You add the Item in your hand the lore §5§o§aFirst line ",
				"§7You add the Item in your hand the lore §5§osecond "), sent);
	}

	@Test
	public void removeloreRemovesZeroBasedLine() throws Exception {
		type(player, "addlore a", "addlore b", "addlore c", "removelore 1");
		assertEquals("name: null, enchants: {}, lore: [a , c ]", item());
		// The fourth message follows the three addlore confirmations, and index 1 picked the
		// middle line "b ".
		assertEquals("§7You removed the Item in your hand the lore: §5§ob ", sent.get(3));
	}

	@Test
	public void enchantRefusesBadLevelAndUnknownName() throws Exception {
		type(player, "enchant durability x", "enchant sharp 2");
		assertEquals(Arrays.asList("§7[§5ItemEditor§7] §c<Level> must be a number!",
				"§7[§5ItemEditor§7] §csharp §cis not a valid Enchantment!"), sent);
		assertEquals(BLANK, item());
	}

	@Test
	public void removeloreRefusesNoLoreBadAndOutOfRangeIndex() throws Exception {
		type(player, "removelore 0", "addlore a", "removelore x", "removelore 1");
		// sent.get(1) is the addlore confirmation for "a", which sits between the three refusals.
		assertEquals(Arrays.asList("§cThis item haven't a lore", sent.get(1), "§c<index> must be a number!",
				"§cThis item haven't a lore in this row"), sent);
		assertEquals("name: null, enchants: {}, lore: [a ]", item());
	}

	@Test
	public void silentForConsoleNonOpAndEmptyHand() throws Exception {
		OnlinePlayer guest = new OnlinePlayer(false, sent::add);
		// The lambda makes a bare CommandSender rather than a Player, so it stands for the
		// console.
		type(sent::add, "");
		type(guest, "", "rename x");
		// Both a null hand and an AIR item must survive every subcommand unchanged, which
		// assertSame checks by identity.
		for (ItemStack empty : new ItemStack[] {null, new ItemStack(Material.AIR)}) {
			player.setItemInHand(empty);
			type(player, "rename x", "enchant luck 1", "addlore x", "removelore 0");
			assertSame(empty, player.getItemInHand());
		}
		assertEquals(0, sent.size());
		// The guest's item still prints as BLANK, so the non-op rename did nothing.
		assertEquals(BLANK, String.valueOf(guest.getItemInHand()));
	}
}
