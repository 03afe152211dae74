// Stand-in for Firebase Firestore's Query: filters, orders and limits a collection read from assets/firestore.json.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<DocumentSnapshot>> filters;
    private final List<Comparator<DocumentSnapshot>> orders;
    private final List<String> orderFields;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Predicate<DocumentSnapshot>> filters,
                  List<Comparator<DocumentSnapshot>> orders, List<String> orderFields, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.orderFields = orderFields;
        this.limit = limit;
    }

    private Query with(Predicate<DocumentSnapshot> filter, Comparator<DocumentSnapshot> order, String orderField, long newLimit) {
        List<Predicate<DocumentSnapshot>> f = new ArrayList<>(filters);
        List<Comparator<DocumentSnapshot>> o = new ArrayList<>(orders);
        List<String> of = new ArrayList<>(orderFields);
        if (filter != null) f.add(filter);
        if (order != null) { o.add(order); of.add(orderField); }
        return new Query(firestore, path, f, o, of, newLimit);
    }

    public Query whereEqualTo(String field, Object value) {
        return with(d -> BeanMapper.sameValue(d.get(field), value), null, null, limit);
    }

    public Query whereIn(String field, List<?> values) {
        if (values == null || values.isEmpty()) throw new IllegalArgumentException("whereIn needs a non-empty list");
        return with(d -> values.stream().anyMatch(v -> BeanMapper.sameValue(d.get(field), v)), null, null, limit);
    }

    public Query orderBy(String field, Direction direction) {
        Comparator<DocumentSnapshot> c = (a, b) -> BeanMapper.compare(a.get(field), b.get(field));
        return with(null, direction == Direction.DESCENDING ? c.reversed() : c, field, limit);
    }

    public Query limit(long count) {
        if (count <= 0) throw new IllegalArgumentException("limit must be positive");
        return with(null, null, null, count);
    }

    public Task<QuerySnapshot> get() {
        try {
            List<QueryDocumentSnapshot> out = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : firestore.documents(path).entrySet()) {
                QueryDocumentSnapshot d = new QueryDocumentSnapshot(e.getKey(), e.getValue());
                if (filters.stream().allMatch(p -> p.test(d)) && orderFields.stream().allMatch(f -> d.get(f) != null)) out.add(d);
            }
            orders.stream().reduce(Comparator::thenComparing).ifPresent(out::sort);
            return Tasks.forResult(new QuerySnapshot(limit >= 0 && out.size() > limit ? out.subList(0, (int) limit) : out));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
