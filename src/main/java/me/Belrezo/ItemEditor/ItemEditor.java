/*
 * A Bukkit plugin that handles the /itemeditor command, which lets a player with the
 * itemeditor.use permission rename, enchant, add lore to or remove lore from the item held in
 * hand. onCommand picks a branch from the first argument. Each editing branch reads the held
 * stack's meta, changes it, stores it back with setItemMeta and then sets the stack into the
 * player's hand again. Every path returns true, so Bukkit never falls back to printing the
 * command's registered usage.
 */
package me.Belrezo.ItemEditor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemEditor extends JavaPlugin{
	/**
	 * Put before the enchant error messages; the § characters are Minecraft colour codes.
	 */
	String prefix = "§7[§5ItemEditor§7] ";
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Senders that are not players, such as the console, get no reply and fall through to the
        // final return.
        if(cmd.getName().equalsIgnoreCase("itemeditor") && sender instanceof Player){
            Player p = (Player) sender;
            if(p.hasPermission("itemeditor.use")){
            	if(args.length == 0){this.sendHelp(p);}
            	if(args.length >= 1){
            		if(args[0].equalsIgnoreCase("rename")){
            			// If there is no name text or the hand item has no meta, the branch ends
            			// silently.
            			if(args.length >= 2 && p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
            				String s = "";
            				// Joins the words with a space after each, so "rename &cFire Sword"
            				// builds "&cFire Sword " and the name keeps that trailing space.
            				for(int i = 1;i < args.length;i++){s = s + args[i] + " ";}
            				ItemStack i = p.getItemInHand();
            				ItemMeta im = i.getItemMeta();
            				// Turns & followed by a valid code character into §, so "&c" becomes
            				// red text.
            				s = ChatColor.translateAlternateColorCodes('&', s);
            				im.setDisplayName(s);
            				i.setItemMeta(im);
            				p.setItemInHand(i);
            				return true;
            			}
            		}else if(args[0].equalsIgnoreCase("enchant")){
            			// Prints a fixed list of legacy enchantment names that
            			// Enchantment.getByName accepts.
            			if(args.length == 2 && args[1].equalsIgnoreCase("list")){
							p.sendMessage("ARROW_DAMAGE, ARROW_FIRE, ARROW_INFINITE, ARROW_KNOCKBACK");
							p.sendMessage("DAMAGE_ALL, DAMAGE_ARTHROPODS, DAMAGE_UNDEAD, DEPTH_STRIDER");
							p.sendMessage("DIG_SPEED, DURABILITY, FIRE_ASPECT, KNOCKBACK, SILK_TOUCH");
							p.sendMessage("LOOT_BONUS_BLOCKS, LOOT_BONUS_MOBS, LUCK, LURE, OXYGEN");
							p.sendMessage("PROTECTION_ENVIRONMENTAL, PROTECTION_EXPLOSIONS, PROTECTION_FALL");
							p.sendMessage("PROTECTION_FIRE, PROTECTION_PROJECTILE, THORNS, WATER_WORKER");
							}
							// Needs exactly a name and a level, so "enchant list" never reaches
							// this block.
							if (args.length == 3 && p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null) {	
								ItemStack i = p.getItemInHand();
								String en = args[1];
								int level;
								try
								{
									level = Integer.parseInt(args[2]);
								} catch (NumberFormatException e)
								{
									p.sendMessage(prefix + "§c<Level> must be a number!");
									return true;
								}
								// The name is upper-cased first, so "damage_all" matches
								// DAMAGE_ALL.
								Enchantment ench = Enchantment.getByName(en.toUpperCase());
								if (ench == null) {
									p.sendMessage(prefix + "§c" + en + " §cis not a valid Enchantment!");
									return true;
								}
								ItemMeta im = i.getItemMeta();
								// With ignoreLevelRestriction set to true, a level above the
								// enchantment's normal maximum is applied as typed. No success
								// message is sent.
								im.addEnchant(ench, level, true);
								i.setItemMeta(im);
								p.setItemInHand(i);	
							}		
            		}else if(args[0].equalsIgnoreCase("addlore")){
            			if(args.length >= 2 && p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
            				StringBuilder stringBuilder = new StringBuilder();

                			for(int i = 1; i < args.length ; i++){
                				stringBuilder.append(args[i] + " ");
                			}
                			String lore = stringBuilder.toString();
                					
                			ItemStack item = p.getItemInHand();
                			ItemMeta meta = item.getItemMeta();
                					
                			// Existing lore gains the text as a new last line; an item without
                			// lore gets a one-line list.
                			if(meta.hasLore()){
                				List<String> loreList = meta.getLore();
                				loreList.add(ChatColor.translateAlternateColorCodes('&', lore));
                				meta.setLore(loreList);
                			}else{
                				List<String> loreList = new ArrayList<String>();
                				loreList.add(ChatColor.translateAlternateColorCodes('&', lore));
                				meta.setLore(loreList);
                			}
                			item.setItemMeta(meta);
                			p.setItemInHand(item);
                			p.sendMessage("§7You add the Item in your hand the lore §5§o" + ChatColor.translateAlternateColorCodes('&', lore));
                			return true;
            			}
            		}else if(args[0].equalsIgnoreCase("removelore")){
            			// The index is zero-based, so "removelore 0" drops the first lore line.
            			if(args.length == 2 && p.getItemInHand() != null && p.getItemInHand().getItemMeta() != null){
            				int index;
            				try{
            					index = Integer.parseInt(args[1]);
            				}catch(NumberFormatException e){
            					p.sendMessage("§c<index> must be a number!");
            					return true;
            				}
            				
            				ItemStack item = p.getItemInHand();
                			ItemMeta meta = item.getItemMeta();
                			
                			if(meta.hasLore() && !(meta.getLore().size() <= 0)){
	                			List<String> loreList = meta.getLore();
	                			
	                			// With two lore lines, indexes 0 and 1 pass, while 2 or -1 get the
	                			// "in this row" message.
	                			if(index >= 0 && loreList.size() > index){
	                				String lore = loreList.get(index);
		                				
		                			loreList.remove(index);
		                			meta.setLore(loreList);
		                			item.setItemMeta(meta);
		                			p.setItemInHand(item);
		                			p.sendMessage("§7You removed the Item in your hand the lore: §5§o" + lore);
		                			return true;
	                			}else{p.sendMessage("§cThis item haven't a lore in this row");return true;}
                			}else{p.sendMessage("§cThis item haven't a lore");return true;}
            			}
            		}
            	}   
            }
        }
        // Also reached when the permission is missing or an argument count matches no branch, and
        // no message is sent then.
        return true;
	}

	/**
	 * Called only when the command has no arguments. It prints a fixed usage list.
	 */
	private void sendHelp(Player p) {
		p.sendMessage("§c*****§7[§5ItemEditor§7]§c*****");
		p.sendMessage("§a/itemeditor rename (Name...)");
		p.sendMessage("§a/itemeditor enchant (Enchantment) (level)");
		p.sendMessage("§a/itemeditor addlore (lore...)");
		p.sendMessage("§a/itemeditor removelore (index)");
		p.sendMessage("§c***********************");
	}
}
