package definition

/** Koin BeanDefinition. */
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>

/** Koin definition Kind (Singleton, Factory, Scoped). */
typealias Kind = org.koin.core.definition.Kind

/** Koin Module. */
typealias Module = org.koin.core.module.Module
