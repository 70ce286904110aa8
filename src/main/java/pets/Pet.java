/*
 * Describes a pet kind by id, entity type and optional hat, and finds kinds in the shared
 * registry.
 */
package pets;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Pet {

    private int id;

    private EntityType type;

    private ItemStack hat;

    public Pet(int id, EntityType type, ItemStack hat) {
        this.id = id;
        this.type = type;
        this.hat = hat;
    }

    public int getId() {
        return this.id;
    }

    public EntityType getType() {
        return type;
    }

    public ItemStack getHat() {
        return this.hat;
    }

    /**
     * Scans PetManager.pets in order and returns the first pet with that id, or null if none
     * matches.
     */
    public static Pet getPet(int id) {
        for (Pet pet : PetManager.pets) {
            if (pet.getId() == id) {
                return pet;
            }
        }
        return null;
    }
}
