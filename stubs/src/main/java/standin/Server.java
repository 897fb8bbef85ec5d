// Stands in for a Minecraft server, which can't be had here: it loads the plug-in from plugin.yml
// and lets one player, who holds one item, type its commands on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final JavaPlugin plugin;
	private final Set<String> commands;

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		commands = ((Map<String, ?>) yml.get("commands")).keySet();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String label = words[0].replaceFirst("^/", "");
		for (String name : commands) {
			if (name.equalsIgnoreCase(label)) {
				// The boolean result is dropped here, whereas Bukkit sends the command's usage
				// message when onCommand returns false; aliases from plugin.yml are never matched
				// either.
				plugin.onCommand(sender, new Command(name) {}, label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Unknown command.");
	}

	public static class OnlinePlayer implements Player {
		private final boolean op;
		private final Consumer<String> chat;
		private ItemStack hand = new ItemStack(Material.STONE);

		public OnlinePlayer(boolean op, Consumer<String> chat) {
			this.op = op;
			this.chat = chat;
		}

		public void sendMessage(String message) {
			chat.accept(message);
		}

		public boolean hasPermission(String name) {
			return op;
		}

		public ItemStack getItemInHand() {
			return hand;
		}

		public void setItemInHand(ItemStack item) {
			hand = item;
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Player player = new OnlinePlayer(true, System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(player, line);
			System.out.println("Item in hand: " + player.getItemInHand());
		}
	}
}
