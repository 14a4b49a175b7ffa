package factory;

/** An object made by an ObjectFactory. */
public class FactoryProduct<T> {
}
