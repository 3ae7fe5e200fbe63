create table if not exists ZCSiteStyle(
	ID bigint not null primary key,
	Name varchar(100),
	Code varchar(50) not null,
	Path varchar(200),
	SiteID bigint not null,
	IsUsing varchar(2),
	AddTime timestamp,
	AddUser varchar(50),
	ModifyTime timestamp,
	ModifyUser varchar(50)
);
create table if not exists ZCStyleNode(
	ID bigint not null primary key,
	Name varchar(100),
	SiteID bigint,
	SiteStyleID bigint not null,
	StartTime timestamp,
	EndTime timestamp,
	Content varchar(20000),
	AddTime timestamp,
	AddUser varchar(50),
	ModifyTime timestamp,
	ModifyUser varchar(50)
);
