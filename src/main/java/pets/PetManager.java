/*
 * Each construction appends a new Dog to the shared static registry.
 */
package pets;

import java.util.ArrayList;

public class PetManager {

    public static ArrayList<Pet> pets = new ArrayList<>();

    public PetManager() {
        pets.add(new Dog());
    }
}
