package com.dorridex.sdek.core.common.domain.usecase

/**
 * A screen's use case: keeps the screen's [useCaseOutput], which [init] hands in before any
 * other call.
 */
abstract class BaseUseCase<Output : Any> {
    protected lateinit var useCaseOutput: Output

    open fun init(useCaseOutput: Output) {
        this.useCaseOutput = useCaseOutput
    }
}
