/*
 * Spawns a named pet beside a player and records its kind id and name in Pets.yml under the
 * owner's UUID. The spawned entity's UUID is held only in this instance's map.
 */
package pets;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class PetUtils {
    public File file = new File("plugins/LobbySystem - SpigotMC/", "Pets.yml");
    public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public HashMap<Player, UUID> pets = new HashMap<>();

    public void setPet(Player owner, Pet pet, String petName) {
        // The pet's entity type must be a living one, or the cast throws.
        LivingEntity ent = (LivingEntity) owner.getWorld().spawnEntity(owner.getLocation(), pet.getType());
        ent.setCustomName(petName);
        ent.setCustomNameVisible(true);
        pets.put(owner, ent.getUniqueId());
        cfg.set(owner.getUniqueId().toString() + ".id", pet.getId());
        cfg.set(owner.getUniqueId().toString() + ".name", petName);
        saveCfg();
    }

    public void removePet(String uuid) {
        cfg.set(uuid, null);
        saveCfg();
    }

    /**
     * True for any value stored at that path, including a section that holds only an id or only a
     * name.
     */
    public boolean hasPet(String uuid) {
        if (cfg.contains(uuid)) {
            return true;
        }
        return false;
    }


    public void saveCfg() {
        try {
            cfg.save(file);
        } catch (IOException e) {

        }
    }
}
