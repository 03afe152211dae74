// Part of the Firebase Firestore stand-in: maps document fields to model objects (by setter or field name) and back
// (by getter), and compares field values for queries.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BeanMapper {
    private BeanMapper() {}

    static <T> T toBean(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            T bean = c.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) set(bean, e.getKey(), e.getValue());
            return bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(type.getName() + " has no no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map a document to " + type.getName(), e);
        }
    }

    private static void set(Object bean, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        Method found = null;
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers())) continue;
            if (m.getName().equals(setter)) { found = m; break; }
            if (found == null && m.getName().equalsIgnoreCase(setter)) found = m;
        }
        if (found != null) {
            Object v = convert(value, found.getGenericParameterTypes()[0]);
            if (v != null || !found.getParameterTypes()[0].isPrimitive()) found.invoke(bean, v);
            return;
        }
        for (Class<?> k = bean.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(key);
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) return;
                f.setAccessible(true);
                Object v = convert(value, f.getGenericType());
                if (v != null || !f.getType().isPrimitive()) f.set(bean, v);
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Type type) {
        Class<?> raw = type instanceof ParameterizedType p ? (Class<?>) p.getRawType() : type instanceof Class<?> c ? c : Object.class;
        if (v == null) return null;
        if (v instanceof Number n) {
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == String.class) return n.toString();
        }
        if (raw == boolean.class && v instanceof Boolean) return v;
        if (raw.isEnum() && v instanceof String s) return Enum.valueOf((Class) raw, s);
        if (v instanceof List<?> l && List.class.isAssignableFrom(raw)) {
            Type el = type instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object o : l) out.add(convert(o, el));
            return out;
        }
        if (v instanceof Map<?, ?> m && !Map.class.isAssignableFrom(raw) && raw != Object.class) return toBean((Map<String, Object>) m, raw);
        if (raw.isInstance(v)) return v;
        throw new RuntimeException("Could not convert " + v.getClass().getSimpleName() + " to " + raw.getName());
    }

    static Map<String, Object> toMap(Object bean) {
        if (bean instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put(String.valueOf(k), plain(v)));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
            String n = m.getName();
            int cut = n.startsWith("get") && n.length() > 3 ? 3 : n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class ? 2 : 0;
            if (cut == 0) continue;
            try {
                out.put(Character.toLowerCase(n.charAt(cut)) + n.substring(cut + 1), plain(m.invoke(bean)));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not read " + n + " of " + bean.getClass().getName(), e);
            }
        }
        return out;
    }

    private static Object plain(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof GeoPoint) return v;
        if (v instanceof Number n) return n instanceof Double || n instanceof Float ? (Object) n.doubleValue() : (Object) n.longValue();
        if (v instanceof Enum<?> e) return e.name();
        if (v instanceof Iterable<?> it) {
            List<Object> l = new ArrayList<>();
            for (Object o : it) l.add(plain(o));
            return l;
        }
        return toMap(v);
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return x.doubleValue() == y.doubleValue();
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return Double.compare(x.doubleValue(), y.doubleValue());
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a.getClass() == b.getClass() && a instanceof Comparable c) return c.compareTo(b);
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
