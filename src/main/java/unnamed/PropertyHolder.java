package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PropertyHolder implements Cloneable {


    /**
     * The property/field being animated on the target object
     */
    public Property property;

    /**
     * The setter function, if needed
     */
    public Method setter = null;

    /**
     * The getter function, if needed
     */
    public Method getter = null;

    /**
     * The type of values supplied to the setter/getter functions; replaced by the
     * parameter type of the setter/getter that was found.
     */
    public Class valueType;

    /**
     * The set of keyframes (time/value pairs) that define this animation.
     */
    public KeyframeSet keyframes = null;

    /**
     * Used to pass single value to varargs parameter in setter invocation
     */
    public final Object[] invokeArgs = new Object[1];

    public static Class[] floatTypes = new Class[]{
            Float.TYPE, Float.class, Double.TYPE, Integer.TYPE, Double.class, Integer.class
    };
    public static Class[] intTypes = new Class[]{
            Integer.TYPE, Integer.class, Float.TYPE, Double.TYPE, Float.class, Double.class
    };
    public static Class[] doubleTypes = new Class[]{
            Double.TYPE, Double.class, Float.TYPE, Integer.TYPE, Float.class, Integer.class
    };

    // Guards the setter/getter maps while they are read and filled
    public static final ReentrantReadWriteLock mPropertyMapLock = new ReentrantReadWriteLock();

    // Used to store setter/getter reflection maps keyed by class
    public static final HashMap<Class, HashMap<String, Method>> sSetterPropertyMap =
            new HashMap<>();
    public static final HashMap<Class, HashMap<String, Method>> sGetterPropertyMap =
            new HashMap<>();

    // The name of the property that contains values that change during the animation.
    public String propertyName;

    // Default evaluators for Integer and Float value types
    public static final TypeEvaluator intEvaluator = new IntegerEvaluator();
    public static final TypeEvaluator floatEvaluator = new FloatEvaluator();


    public PropertyHolder(String propertyName) {
        this.propertyName = propertyName;
    }

    public PropertyHolder(Property property) {
        this.property = property;
        if (property != null) {
            this.propertyName = property.getName();
        }
    }

    /**
     * Creates a holder for the given keyframes, choosing the int or float holder where possible
     */
    public static PropertyHolder ofKeyframes(String propertyName, Keyframe... keyframes) {
        KeyframeSet kfset = KeyframeSet.ofKeyframes(keyframes);
        if (kfset instanceof IntKeyframeSet) {
            return new IntHolder(propertyName, (IntKeyframeSet) kfset);
        } else if (kfset instanceof FloatKeyframeSet) {
            return new FloatHolder(propertyName, (FloatKeyframeSet) kfset);
        } else {

            final PropertyHolder holder = new PropertyHolder(propertyName);
            holder.keyframes = kfset;
            holder.valueType = keyframes[0].getType();
            return holder;
        }
    }

    public static PropertyHolder ofFloat(String propertyName, float... values) {
        return new FloatHolder(propertyName, values);
    }

    public static PropertyHolder ofFloatProperty(Property<?, Float> property, float... values) {
        return new FloatHolder(property, values);
    }

    /**
     * Returns the name of the animated property.
     *
     * @return The name of the animated property.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Internal function to set the value on the target object, using the appropriate
     * function on the property, given the property's name and the value of the animation
     *
     */
    public void callSetter(Object target) {
        if (property != null) {
            property.set(target, getValue());
        }
        if (setter != null) {
            try {
                invokeArgs[0] = getValue();
                setter.invoke(target, invokeArgs);
            } catch (InvocationTargetException e) {
                Log.e("PropertyValuesHolder", e.toString());
            } catch (IllegalAccessException e) {
                Log.e("PropertyValuesHolder", e.toString());
            }
        }
    }

    /**
     * Internal function to retrieve the value from the target object, using the appropriate
     * function on the property, given the property's name and the value of the animation
     *
     */
    public void pullValueFrom(Object target) {
        if (this.property != null) {
            try {
                property.get(target);
                for (Keyframe kf : keyframes.keyframes) {
                    if (!kf.hasValue()) {
                        kf.setValue(property.get(target));
                    }
                }
                return;
            } catch (ClassCastException e) {
                Log.e("PropertyValuesHolder", "No such property (" + property.getName() +
                        ") on target object " + target + ". Trying reflection instead");
                property = null;
            }
        }
        Class targetClass = target.getClass();
        if (setter == null) {
            setupSetter(targetClass);
        }
        for (Keyframe kf : keyframes.keyframes) {
            if (!kf.hasValue()) {
                if (getter == null) {
                    setupGetter(targetClass);
                    if (getter == null) {
                        // findAccessor has logged the missing getter
                        return;
                    }
                }
                try {
                    kf.setValue(getter.invoke(target));
                } catch (InvocationTargetException e) {
                    Log.e("PropertyValuesHolder", e.toString());
                } catch (IllegalAccessException e) {
                    Log.e("PropertyValuesHolder", e.toString());
                }
            }
        }
    }


    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    /**
     * Sets the float values that the animation will animate between.
     *
     * @param values One or more values that the animation will animate between.
     */
    public void setFloatValues(float... values) {
        valueType = float.class;
        keyframes = KeyframeSet.ofFloat(values);
    }


    /**
     * Looks up and caches the setter for the property name and the current value type
     */
    public void setupSetter(Class targetClass) {
        Class propertyType = valueType;
        setter = setupSetterOrGetter(targetClass, sSetterPropertyMap, "set", propertyType);
    }

    public final Method setupSetterOrGetter(Class targetClass,
                                       HashMap<Class, HashMap<String, Method>> propertyMapMap,
                                       String prefix, Class valueType) {
        Method setterOrGetter = null;
        try {
            // Have to lock property map prior to reading it, to guard against
            // another thread putting something in there after we've checked it
            // but before we've added an entry to it
            mPropertyMapLock.writeLock().lock();
            HashMap<String, Method> propertyMap = propertyMapMap.get(targetClass);
            if (propertyMap != null) {
                setterOrGetter = propertyMap.get(propertyName);
            }
            if (setterOrGetter == null) {
                setterOrGetter = findAccessor(targetClass, prefix, valueType);
                if (propertyMap == null) {
                    propertyMap = new HashMap<>();
                    propertyMapMap.put(targetClass, propertyMap);
                }
                propertyMap.put(propertyName, setterOrGetter);
            }
        } finally {
            mPropertyMapLock.writeLock().unlock();
        }
        return setterOrGetter;
    }

    public final Method findAccessor(final Class targetClass, final String prefix,
                                Class valueType) {
        final String methodName = prefixedName(prefix, propertyName);

        Method method = null;

        if (valueType == null) {
            try {
                method = targetClass.getMethod(methodName);
            } catch (NoSuchMethodException e) {
                try {
                    method = targetClass.getDeclaredMethod(methodName);
                    method.setAccessible(true);
                } catch (NoSuchMethodException e2) {
                    Log.e("PropertyValuesHolder", "Couldn't find no-arg method for property " +
                            propertyName + ": " + e);
                }
            }
        } else {
            Class[] args = new Class[1];
            Class typeVariants[];
            if (this.valueType.equals(Float.class)) {
                typeVariants = floatTypes;
            } else if (this.valueType.equals(Integer.class)) {
                typeVariants = intTypes;
            } else if (this.valueType.equals(Double.class)) {
                typeVariants = doubleTypes;
            } else {
                typeVariants = new Class[1];
                typeVariants[0] = this.valueType;
            }
            for (Class typeVariant : typeVariants) {
                args[0] = typeVariant;
                try {
                    method = targetClass.getMethod(methodName, args);
                    this.valueType = typeVariant; // change the value type to suit
                    return method;
                } catch (NoSuchMethodException e) {
            /* Swallow the error, check next variation */

                    try {
                        method = targetClass.getDeclaredMethod(methodName, args);
                        method.setAccessible(true);
                        this.valueType = typeVariant;
                        return method;
                    } catch (NoSuchMethodException e2) {
            /* Swallow the error, check next variation */
                    }
                }
            }
            Log.e("PropertyValuesHolder", "Couldn't find setter/getter for property " + propertyName +
                    " with value type " + this.valueType);
        }

        return method;
    }

    /**
     * Returns the name of the method that this object should use to access the
     * property specified by the propertyName parameter and the given reflection
     * prefix, such as "get", "set", or "is".
     *
     * @param prefix       The prefix of the method being searched for, such as "get", "set", or "is"
     * @param propertyName The property name being concatenated with the prefix. The first letter
     *                     of this String is converted to upper case in the resulting method name.
     * @return the name of the method that this object should use to access
     * the property, or the prefix alone if the property name is null or empty.
     */
    public static String prefixedName(String prefix, String propertyName) {
        if (propertyName == null || propertyName.length() == 0) {
            return prefix;
        } else {
            return prefix + Character.toUpperCase(propertyName.charAt(0)) +
                    propertyName.substring(1);
        }

    }

    public final void setupGetter(Class targetClass) {
        getter = setupSetterOrGetter(targetClass, sGetterPropertyMap, "get", null);
    }


    /**
     * Computes the animated value for the given fraction from the keyframes
     */
    public void calculateValue(float fraction) {
        Object value = keyframes.getValue(fraction);
        this.value = value;

    }

    @Override
    public PropertyHolder clone() {
        try {
            final PropertyHolder newPVH = (PropertyHolder) super.clone();
            newPVH.propertyName = propertyName;
            newPVH.property = property;
            newPVH.keyframes = this.keyframes.clone();
            newPVH.evaluator = this.evaluator;
            return newPVH;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public TypeEvaluator evaluator;

    public void initEvaluator() {
        // Select one of the default evaluators if none is set yet
        if (evaluator == null) {
            // We already handle int and float automatically, but not their Object
            // equivalents
            evaluator = (valueType == Integer.class) ? intEvaluator :
                    (valueType == Float.class) ? floatEvaluator :
                            null;
        }
        if (evaluator != null) {
            // Pass the chosen evaluator on to the keyframes
            keyframes.setEvaluator(evaluator);
        }
    }

    public Object value;

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return propertyName + ": " + keyframes.toString();
    }


    /**
     * A PropertyValuesHolder which specifically uses float values for animations.
     */
    public static class FloatHolder extends PropertyHolder {

        public FloatKeyframeSet floatKeyframes;

        public float floatValue;

        public FloatProperty floatProperty;


        public FloatHolder(Property property, float... values) {
            super(property);
            setFloatValues(values);
            if (property instanceof FloatProperty) {
                this.floatProperty = (FloatProperty) this.property;
            }
        }


        public FloatHolder(String propertyName, FloatKeyframeSet values) {

            super(propertyName);
            valueType = float.class;
            keyframes = values;
            floatKeyframes = (FloatKeyframeSet) keyframes;
        }

        public FloatHolder(String propertyName, float... values) {
            super(propertyName);
            setFloatValues(values);
        }

        @Override
        public void setupSetter(Class targetClass) {
            if (property != null) {
                return;
            }
            super.setupSetter(targetClass);
        }


        @Override
        public void callSetter(Object target) {
            if (floatProperty != null) {
                floatProperty.setValue(target, floatValue);
                return;
            }
            if (property != null) {
                property.set(target, floatValue);
                return;
            }
            if (setter != null) {
                try {
                    invokeArgs[0] = floatValue;
                    setter.invoke(target, invokeArgs);
                } catch (InvocationTargetException e) {
                    Log.e("PropertyValuesHolder", e.toString());
                } catch (IllegalAccessException e) {
                    Log.e("PropertyValuesHolder", e.toString());
                }
            }
        }

        @Override
        public void setFloatValues(float... values) {
            super.setFloatValues(values);
            this.floatKeyframes = (FloatKeyframeSet) super.keyframes;
        }


        @Override
        public void calculateValue(float fraction) {
            this.floatValue = floatKeyframes.getFloatValue(fraction);
        }

        @Override
        public FloatHolder clone() {
            final FloatHolder newPVH = (FloatHolder) super.clone();
            newPVH.floatKeyframes = (FloatKeyframeSet) newPVH.keyframes;
            return newPVH;
        }


        @Override
        public Object getValue() {
            return floatValue;
        }

    }

    /**
     * A PropertyValuesHolder which specifically uses int values for animations.
     */
    public static class IntHolder extends PropertyHolder {

        public IntProperty intProperty;

        public IntKeyframeSet intKeyframes;
        public int intValue;

        public IntHolder(String propertyName, IntKeyframeSet keyframes) {
            super(propertyName);
            valueType = int.class;
            this.keyframes = keyframes;
            intKeyframes = (IntKeyframeSet) this.keyframes;
        }


        @Override
        public IntHolder clone() {
            final IntHolder newPVH = (IntHolder) super.clone();
            newPVH.intKeyframes = (IntKeyframeSet) newPVH.keyframes;
            return newPVH;
        }

        @Override
        public void calculateValue(float fraction) {
            this.intValue = intKeyframes.getIntValue(fraction);
        }

        @Override
        public void setupSetter(Class targetClass) {
            if (property != null) {
                return;
            }
            super.setupSetter(targetClass);
        }


        @Override
        public void callSetter(Object target) {
            if (intProperty != null) {
                intProperty.setValue(target, intValue);
                return;
            }
            if (property != null) {
                property.set(target, intValue);
                return;
            }
            if (setter != null) {
                try {
                    invokeArgs[0] = intValue;
                    setter.invoke(target, invokeArgs);
                } catch (InvocationTargetException e) {
                    Log.e("PropertyValuesHolder", e.toString());
                } catch (IllegalAccessException e) {
                    Log.e("PropertyValuesHolder", e.toString());
                }
            }
        }


        @Override
        public Object getValue() {
            return intValue;
        }


    }


}
