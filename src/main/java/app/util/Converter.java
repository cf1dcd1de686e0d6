/*
 * Defines a two-way mapping between T1 and T2 that subclasses supply; convert round-trips a T1
 * through T2 and back, and the list helpers map element by element, in order, into a new presized
 * list.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public abstract class Converter<T1, T2> {

    public abstract T2 map(T1 t1) throws Exception;

    public abstract T1 reverseMap(T2 t2);

    public T1 convert(T1 entity) throws Exception {
        return reverseMap(map(entity));
    }

    /**
     * An exception from map on any element stops the loop and propagates, so no partial list is
     * returned.
     */
    public List<T2> mapList(List<T1> list) throws Exception{
        List<T2> entities = new ArrayList<>(list.size());
        for (T1 t1 : list){
            entities.add(map(t1));
        }
        return entities;
    }

    public List<T1> reverseMapList(List<T2> list){
        List<T1> entities = new ArrayList<>(list.size());
        for (T2 t2 : list){
            entities.add(reverseMap(t2));
        }
        return entities;
    }

}
