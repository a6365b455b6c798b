/*
 * Gathers the ContractLoader providers from ServiceLoader, using ContractLoader's own class
 * loader, once when the class initializes, and keeps them in an array.
 */
package app.services;

import java.util.Collection;
import java.util.ServiceLoader;

/**
 * Providers found through the JVM's service loader.
 */
public abstract class ServiceLocator {
    public static final ContractLoader[] services = (ContractLoader[]) ((Collection) kotlin.sequences.b.c1(
            kotlin.sequences.a_2.L0(ServiceLoader.load(ContractLoader.class, ContractLoader.class.getClassLoader()).iterator())))
            .toArray(new ContractLoader[0]);
}
