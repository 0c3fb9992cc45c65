/*
 * Wires the Room database for completed outings into the graph. One database instance yields its
 * three DAOs, and the DAOs feed a local repository. That local repository is then paired with the
 * network CompletedRepository inside a composite repository. The database, the local repository
 * and the composite are singletons. The DAO providers are unscoped and simply ask the single
 * database again each time.
 */
package com.evvatia.w.di

import android.content.Context
import androidx.room.Room
import com.evvatia.w.outing.CompletedDao
import com.evvatia.w.outing.CompletedDatabase
import com.evvatia.w.outing.CompletedLocalRepository
import com.evvatia.w.outing.CompletedLocalRepositoryImpl
import com.evvatia.w.outing.CompletedRepository
import com.evvatia.w.outing.CompositeCompletedRepository
import com.evvatia.w.outing.CompositeCompletedRepositoryImpl
import com.evvatia.w.outing.OutingMediumDao
import com.evvatia.w.outing.PhotoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object CompletedDatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): CompletedDatabase {
        // With the destructive fallback, a schema version change that has no matching migration
        // makes Room drop and recreate the tables. Saved completed outings are lost instead of the
        // open failing.
        return Room.databaseBuilder(
            context,
            CompletedDatabase::class.java,
            "completed_database"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideCompletedDao(database: CompletedDatabase): CompletedDao {
        return database.completedDao()
    }

    @Provides
    fun provideOutingMediumDao(database: CompletedDatabase): OutingMediumDao {
        return database.outingMediumDao()
    }

    @Provides
    fun providePhotoDao(database: CompletedDatabase): PhotoDao {
        return database.photoDao()
    }

    @Provides
    @Singleton
    fun provideCompletedLocalRepository(
        completedDao: CompletedDao,
        outingMediumDao: OutingMediumDao,
        photoDao: PhotoDao
    ): CompletedLocalRepository {
        return CompletedLocalRepositoryImpl(completedDao, outingMediumDao, photoDao)
    }

    @Provides
    @Singleton
    fun provideCompositeCompletedRepository(
        networkRepository: CompletedRepository,
        localRepository: CompletedLocalRepository
    ): CompositeCompletedRepository {
        // The network side is CompletedRepositoryImpl, which RepositoryModule binds to
        // CompletedRepository.
        return CompositeCompletedRepositoryImpl(networkRepository, localRepository)
    }
}
