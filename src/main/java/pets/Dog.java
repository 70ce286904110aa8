/*
 * Wolf pet with id 0 and no hat.
 */
package pets;

import org.bukkit.entity.EntityType;

public class Dog extends Pet {

    public Dog() {
        super(0, EntityType.WOLF, null);
    }

}
