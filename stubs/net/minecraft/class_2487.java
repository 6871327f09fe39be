// Stand-in for the game's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
    public class_2487 method_10553() { return (class_2487) clone(); }
    public void method_10556(String key, boolean value) { put(key, value); }
    public void method_10544(String key, long value) { put(key, value); }
    public Optional<Boolean> method_10577(String key) { return get(key, Boolean.class); }
    public Optional<Long> method_10537(String key) { return get(key, Long.class); }
    public boolean method_10545(String key) { return containsKey(key); }
    public void method_10551(String key) { remove(key); }

    /**
     * Matches only the exact stored type, while the game's compound also reads other numeric tags
     * as long or boolean.
     */
    private <T> Optional<T> get(String key, Class<T> type) { return Optional.ofNullable(get(key)).filter(type::isInstance).map(type::cast); }
}
